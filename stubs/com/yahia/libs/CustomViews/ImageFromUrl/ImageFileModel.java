// Stand-in for the image-from-URL library's image description (no registry serves the library):
// the address of the image. The stand-in keeps no cache, so the folder and file name go unused.
package com.yahia.libs.CustomViews.ImageFromUrl;

public class ImageFileModel {

	final String url;

	public ImageFileModel(String url, String folder, String fileName) {
		this.url = url;
	}
}
