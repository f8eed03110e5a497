package app.callback2;

/**
 * What a song row asks of its list once SongPurchaseHelper has checked the song: play it (bought,
 * or free), offer to buy it (not bought), or download it (its music info is ready).
 */
public interface PlaybackListener {
	void onPlay(int songId);
	void onBuy(int songId);
	void onDownload(int songId);
}
