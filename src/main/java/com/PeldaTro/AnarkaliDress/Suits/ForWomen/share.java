/*
 * Shows Const.finalimg and wires three buttons: share, home and back. Share stores the bitmap in
 * the media store and sends it through a chooser as an ACTION_SEND with a caption. Home returns to
 * MainActivity, and back acts as the system back key. Const.finalimg is read when the screen is
 * created and again on each share tap.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the saved picture (Const.finalimg) and shares it.
 */
public class share extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(Const.finalimg);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture goes to the media store as a JPEG, and its content Uri is what is shared.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), Const.finalimg, "IMG_share", null);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // The string that insertImage returned is parsed back into the Uri that receiving
                // apps read from EXTRA_STREAM.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_txt));
                // The chooser title comes from a string resource, so the user picks the receiving
                // app each time.
                startActivity(Intent.createChooser(intent, getString(R.string.share_image_via)));
            }
        });

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(share.this, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought
                // forward and the screens above it are closed, instead of a second copy being
                // stacked; finish also drops this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
