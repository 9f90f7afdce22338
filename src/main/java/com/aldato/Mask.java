/*
 * Draws a translucent black rectangle over the area from the origin to the width and height given
 * to its constructor.
 */
package com.aldato;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

class Mask extends View {
	private int higth;
	private int width;

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		// Both gradient stops are the same color with alpha 99 of 255, so the fill is uniform.
		Shader mShader = new LinearGradient(0, 0, 0, 50, new int[] {
				Color.argb(99, 0, 0, 0), Color.argb(99, 0, 0, 0), },
				null, Shader.TileMode.CLAMP);

		paint.setShader(mShader);

		Rect rect = new Rect();
		rect.set(0, 0, width, higth);

		canvas.drawRect(rect, paint);
	}

	public Mask(Context context, int width, int higth) {
		super(context);
		this.higth = higth;
		this.width = width;
	}

}
