// Stand-in for the image-from-URL library's view (no registry serves the library): downloads the
// image off the main thread and shows it at the given size; a failed download leaves it empty.
package com.yahia.libs.CustomViews.ImageFromUrl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class UIImage extends ImageView {

	String url;

	public UIImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(ImageFileModel model, int width, int height) {
		final String requested = url = model.url;
		new Thread(() -> {
			try (InputStream in = new URL(requested).openStream()) {
				Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), width, height, true);
				post(() -> {
					if (requested.equals(url))
						setImageBitmap(bitmap);
				});
			} catch (Exception e) {
				// Left empty
			}
		}).start();
	}

	public void removeImage() {
		url = null;
		setImageDrawable(null);
	}

	public String getUrl() {
		return url;
	}
}
