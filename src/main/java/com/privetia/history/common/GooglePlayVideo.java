/*
 * Sets up a full-screen ExoPlayer for one video with an optional SubRip subtitle track, and wraps
 * play, pause and release for the owning screen. initGooglePlay_video_full must run first: it
 * binds the views, builds mPlayer, wires the subtitle toggle and then passes the paths to
 * initGooglePlay_data, which builds the MediaItem and prepares the player. play, pause and
 * releaseVideo do nothing while mPlayer is still null. The subtitle on/off choice is kept through
 * PrefUtil, so it carries over between sessions and is read again on every tap.
 */
package com.privetia.history.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem.SubtitleConfiguration;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.common.collect.ImmutableList;

public class GooglePlayVideo {
    private Context context;
    private StyledPlayerView mPlayerView;
    private ExoPlayer mPlayer;
    private boolean isRePlay=false;
    private SubtitleConfiguration subtitle;
    private ImageView halfPlayTagIv;
    private TextView controlSrt;

    private SubtitleView subtitleView;

    public GooglePlayVideo(Context context) {
        this.context = context;
    }

    /**
     * The context given to the constructor must be an Activity, because the back button casts it
     * and finishes it; the activity argument is only used to look up views.
     */
    public void initGooglePlay_video_full(Activity activity,String videoPath, String subtitlePath) {
        // The previous and next buttons are hidden; the player is given a single media item, so
        // they have nothing to move to.
        View exo_prev = activity.findViewById(R.id.exo_prev);
        View exo_next = activity.findViewById(R.id.exo_next);
        if(exo_prev!=null) {
            exo_prev.setVisibility(View.INVISIBLE);
        }
        if(exo_next!=null) {
            exo_next.setVisibility(View.INVISIBLE);
        }

        ImageView backIv=(ImageView)activity.findViewById(R.id.play_back);
        if(backIv!=null) {
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity)context).finish();
                }
            });
        }
        mPlayerView = activity.findViewById(R.id.player_view);
        subtitleView = mPlayerView.getSubtitleView();
        mPlayer = new ExoPlayer.Builder(context).build();
        mPlayerView.setPlayer(mPlayer);

        // The toggle is only set up when a subtitle path is given; without one, its visibility
        // stays as the layout declares it.
        controlSrt=activity.findViewById(R.id.play_srt_show_or_close);
        if(controlSrt!=null && subtitleView!=null) {
            if(subtitlePath!=null) {
                controlSrt.setVisibility(View.VISIBLE);
                boolean isShowSrt= PrefUtil.get_IS_SHOW_SRT_GOOGLE_PLAY(context);
                if(isShowSrt) {
                    controlSrt.setText("字幕开");
                    subtitleView.setVisibility(View.VISIBLE);
                }else {
                    controlSrt.setText("字幕关");
                    subtitleView.setVisibility(View.GONE);
                }

                controlSrt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the stored flag rather than the view state, then flips the label,
                        // the subtitle visibility and the stored flag together so all three stay
                        // in step.
                        boolean isShowSrt= PrefUtil.get_IS_SHOW_SRT_GOOGLE_PLAY(context);
                        if(isShowSrt) {
                            controlSrt.setText("字幕关");
                            subtitleView.setVisibility(View.GONE);
                            PrefUtil.save_IS_SHOW_SRT_GOOGLE_PLAY(context,false);
                        }else {
                            controlSrt.setText("字幕开");
                            subtitleView.setVisibility(View.VISIBLE);
                            PrefUtil.save_IS_SHOW_SRT_GOOGLE_PLAY(context,true);
                        }
                    }
                });
            }
        }

        initGooglePlay_data(subtitleView,videoPath,subtitlePath);
    }

    private void initGooglePlay_data(SubtitleView subtitleView,String videoPath, String subtitlePath) {
        Uri uri = Uri.parse(videoPath);

        if(subtitlePath!=null) {
            Uri uri_srt = Uri.parse(subtitlePath);
            // The track is declared as SubRip and English, and flagged as default so the player
            // selects it without a user choice.
            subtitle = new SubtitleConfiguration.Builder(uri_srt)
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setLanguage("en")
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build();

            // Black text with a white outline on a transparent background and window; the null
            // typeface leaves the default font.
            CaptionStyleCompat style = new CaptionStyleCompat(
                    Color.BLACK, Color.TRANSPARENT, Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.WHITE, null);
            if(subtitleView!=null) {
                subtitleView.setStyle(style);
            }
        }

        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(uri);
        // subtitle stays null when no path was given, so the item then carries no subtitle
        // configuration.
        if(subtitle!=null) {
            builder.setSubtitleConfigurations(ImmutableList.of(subtitle));
        }
        MediaItem mediaItem = builder.build();

        // prepare starts loading but not playback; play() has to be called separately.
        mPlayer.setMediaItem(mediaItem);
        mPlayer.prepare();
    }

    public void play() {
        if (mPlayer != null) {
            // The isPlaying check means a repeated call does not call play on the player again.
            if (!mPlayer.isPlaying()) {
                mPlayer.play();
            }
        }
    }

    public void pause() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        }
    }

    public void releaseVideo() {
        // Stops before releasing; any exception thrown here is swallowed.
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
        } catch (Exception e) {

        }
    }
}
