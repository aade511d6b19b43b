package com.galvedex.kidspolice;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Gives the shadow media players two minutes of media and records the players the app makes. */
final class Players {

    static final List<ShadowMediaPlayer> created = new ArrayList<>();

    private Players() {
    }

    static void install() {
        created.clear();
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
    }

    /** The data source of a player that plays this asset. */
    static DataSource asset(String path) throws IOException {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(path)) {
            return DataSource.toDataSource("asset@" + afd.getStartOffset());
        }
    }

    static ShadowMediaPlayer last() {
        return created.get(created.size() - 1);
    }
}
