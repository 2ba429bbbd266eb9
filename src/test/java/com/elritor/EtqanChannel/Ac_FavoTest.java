package com.elritor.EtqanChannel;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.cnettv.R;
import com.elritor.EtqanChannel.Controllers.DBAProcressor;
import com.elritor.EtqanChannel.DataModel.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Ac_FavoTest {

	final VideoModel video = new VideoModel("vid1", "Surah Al-Fatiha", "Recitation", "2012-05-01T10:00:00.000Z", "1234567", "4.5",
			"125");

	Ac_Favo start(VideoModel... saved) {
		for (VideoModel v : saved)
			new DBAProcressor().insertintFavorites(v);
		return Robolectric.setupActivity(Ac_Favo.class);
	}

	@Test
	public void listsSavedFavouritesInOrder() {
		assertEquals(0, ((ListView) start().findViewById(R.id.lv)).getCount());
		ListView lv = start(video, new VideoModel("vid2", "Surah Yasin", null, null, null, null, null)).findViewById(R.id.lv);
		assertEquals(2, lv.getCount());
		assertEquals("Surah Al-Fatiha", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
		assertEquals("Surah Yasin", ((TextView) lv.getAdapter().getView(1, null, lv)).getText().toString());
	}
}
