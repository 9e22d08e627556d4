/*
 * Shows the text passed as the "path" extra and, when it starts with the prefix, decodes the file
 * named by the rest of the text into the image view.
 */
package com.solvevia.photos.cartoonprismaeffects;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows where the effected picture was saved, and the picture.
 */
public class SaveActivity extends AppCompatActivity {
    private static final String SAVED_TO = "Saved to file:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_save);
        String text = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.savedText)).setText(text);
        // Example: "Saved to file:/a/b.jpg" decodes "/a/b.jpg"; any other text, or none at all,
        // shows only the text.
        if (text != null && text.startsWith(SAVED_TO)) {
            ((ImageView) findViewById(R.id.savedImage)).setImageBitmap(BitmapFactory.decodeFile(text.substring(SAVED_TO.length())));
        }
    }
}
