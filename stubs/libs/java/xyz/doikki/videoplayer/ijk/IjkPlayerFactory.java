// Stand-in for DKPlayer's player-ijk module (not served by the registry; ijkplayer is native only):
// makes the platform MediaPlayer-based player that dkplayer-java ships.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // DKPlayer's own IjkPlayerFactory returns an IjkPlayer on native ijkplayer instead.
        return new AndroidMediaPlayer(context);
    }
}
