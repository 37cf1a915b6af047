/*
 * Plays the background track and sound effects from shared arrays that are filled elsewhere, and
 * plays them only while PlayScreen.soundOn is set.
 */
package com.weldabex.quiz;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.weldabex.screen.PlayScreen;

public final class SoundManager {

    public static Music[] musics = new Music[12];
    public static Sound[] sounds = new Sound[12];

    static String[] musicNames = {
        "bg"
    };

    static String[] soundNames = {
        "MenuSelect",
        "Select",
        "dazi"
    };

    public static void playBackgroundMusic() {
        // Skipping a track that is already playing keeps repeated calls from restarting it.
        if (!musics[0].isPlaying()) {
            if (PlayScreen.soundOn) {
                musics[0].play();
                musics[0].setLooping(true);
                musics[0].setVolume(15);
            }
        }
    }

    public static void playSound(final int pos) {
        if (PlayScreen.soundOn) {
            sounds[pos].play(1.0f);
        }
    }

    /**
     * Pauses whether or not soundOn is set; the loop covers index 0 only.
     */
    public static void pauseBackgroundMusic() {
        for (int i = 0; i <= 0; i++) {
            musics[i].pause();
        }
    }

}
