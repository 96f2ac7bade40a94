/*
 * Shows one picture, given as a path or URL in the "picturePath" extra, in a zoomable view. It
 * waits for layout to learn the view's size, fetches a bitmap of that size through Glide on an
 * AsyncTask, and hands it to the view on the main thread.
 */
package be.welmelia.app.activities;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.concurrent.ExecutionException;

public class ImagePreviewActivity extends AppCompatActivity {
    private String picturePath;
    @BindView(R.id.iv_preview)
    SubsamplingScaleImageView ivPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        picturePath = getIntent().getStringExtra("picturePath");


        // Posting delays the request until after layout, so getWidth and getHeight return the real
        // size rather than 0.
        ivPreview.post(new Runnable() {
            @Override
            public void run() {
                new DownloadImageTask().execute(ivPreview.getWidth(),ivPreview.getHeight());

            }
        });
    }

    private class DownloadImageTask extends AsyncTask<Integer, Void, Bitmap> {


        @Override
        protected Bitmap doInBackground(Integer... sizes) {
            try {
                // Glide's get() blocks until the bitmap is ready, which is why this runs in
                // doInBackground and not on the main thread.
                return Glide.with(ImagePreviewActivity.this)
                        .asBitmap()
                        .load(picturePath)
                        .into(sizes[0], sizes[1])
                        .get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // Reached only after an exception; a null result leaves the preview empty.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            // A failed load shows nothing and no error message.
            if (result != null) {
                ivPreview.setImage(ImageSource.bitmap(result));
            }

        }
    }

}
