/*
 * Callbacks through which a view hands navigation, search and reload requests back to the object
 * hosting it.
 */
package com.elritor.EtqanChannel.Listeners;

import com.elritor.EtqanChannel.DataModel.VideoModel;

public interface MenuActionsListener {

	void reloadData();

	void onSetPlayList(int pos);

	void onOpenVideo(VideoModel video);

	void goBack();

	void searchFor(String whatToSearch);

	void openInfo();

	void showMenu();
}
