/*
 * Lets the user write a message and hands it to an e-mail app addressed to the contact_email
 * string resource. onCreate first reads the saved theme number from the "theme" preferences,
 * defaulting to 1, and paints the window background through hatterAllito. It then wires the send
 * button. Each click builds a fresh mail intent from whatever the text field holds at that moment.
 */
package com.aldato;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * The user writes a message here, and the button sends it by e-mail to the app's author.
 */
public class Contact extends Activity {
    /**
     * Read only when the button is clicked, so the intent carries the latest text and not the text
     * from when the screen opened.
     */
    EditText message;
    Button send;
    /**
     * Kept in a field, so a theme number other than 1, 2 or 3 leaves it unchanged. On the first
     * call that means null, and the decor view gets no bitmap.
     */
    BitmapDrawable background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contact);

        // The theme picker writes selected_theme_bcg into this same "theme" file. A missing key
        // falls back to 1, which gives the grass bitmap.
        SharedPreferences pref = getSharedPreferences("theme", MODE_PRIVATE);
        hatterAllito(pref.getInt("selected_theme_bcg", 1));

        message = (EditText) findViewById(R.id.et_contact_message);
        send = (Button) findViewById(R.id.btn_contact_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI is only matched by mail apps. The recipient
                // comes from the URI, so no EXTRA_EMAIL is needed.
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
                startActivity(i);
            }
        });
    }

    /**
     * Maps 1 and 3 to the grass bitmap and 2 to the metal one, then applies the result to the
     * decor view so it covers the whole window behind the layout.
     */
    public void hatterAllito(int i) {
        if (i == 1 || i == 3) {
            background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
        } else if (i == 2) {
            background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_metal));
        }
        getWindow().getDecorView().setBackground(background);
    }
}
