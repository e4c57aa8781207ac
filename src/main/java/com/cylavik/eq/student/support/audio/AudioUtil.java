/*
 * Helpers for the audio list: they format a clip duration for the row label and wrap plain clips
 * into play models, marking the one at a given position as playing.
 */
package com.cylavik.eq.student.support.audio;

import com.cylavik.eq.student.model.assist.AudioModel;
import com.cylavik.eq.student.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public final class AudioUtil {
    //Format an audio duration for display; empty when missing or not positive
    public static String getShowDuration(Double duration) {
        if (duration == null || duration <= 0) {
            return "";
        }
        // Rounds before formatting, so 59.6 is shown as 60.
        return DateUtil.formatMSMath((int) Math.round(duration));
    }

    public static List<AudioAdapter.AudioPlayModel> convertAudioToAudioPlay(List<AudioModel> audios, int playingPosition) {
        List<AudioAdapter.AudioPlayModel> result = new ArrayList<>();
        for (AudioModel audio : audios) {
            AudioAdapter.AudioPlayModel audioPlayModel = new AudioAdapter.AudioPlayModel(audio);
            // indexOf returns the first equal element, so a clip equal to an earlier one takes
            // that earlier index. A position outside the list marks none as playing.
            audioPlayModel.setPlaying(audios.indexOf(audio) == playingPosition);
            result.add(audioPlayModel);
        }
        return result;
    }
}
