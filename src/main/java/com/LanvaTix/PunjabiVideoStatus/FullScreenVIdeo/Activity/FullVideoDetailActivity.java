/*
 * Plays one video passed in the intent and lets the user save it to disk. onCreate fills the
 * title, tags and thumbnail, then starts playback through play(), which swaps the thumbnail and
 * play button for a spinner that the prepared listener hides. The download button starts a
 * ProgressTask whose onProgress calls update a bar on the UI thread, and downloadTask marks that a
 * download is running. downloadFolder picks the target folder and is overridden by the half-video
 * subclass.
 */
package com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FullTagItem;
import unnamed.FullVideoItem;
import unnamed.FullVideoTransformer;
import unnamed.HttpClient;
import unnamed.PlayErrorHandler;
import unnamed.ProgressListener;
import unnamed.ProgressTask;

/**
 * Plays a full-screen video and downloads it into the full-video folder.
 */
public class FullVideoDetailActivity extends BaseActivity implements View.OnClickListener, ProgressListener {
    /**
     * Cast from the LatestHalfVideoBean extra. HalfVideoDetailActivity casts it further to
     * VideoItem, so that screen must be started with a VideoItem.
     */
    public FullVideoItem video;
    public VideoView videoView;
    public ImageView thumbnail, playButton;
    public ProgressBar progressView, downloadProgress;
    /**
     * Non-null only while a download runs. onClick starts no new download while it is set, and the
     * final progress call clears it.
     */
    public ProgressTask downloadTask;

    public static ImageView getThumbnailView(FullVideoDetailActivity activity) {
        return activity.thumbnail;
    }

    public static ImageView getPlayButton(FullVideoDetailActivity activity) {
        return activity.playButton;
    }

    public static ProgressBar getProgressView(FullVideoDetailActivity activity) {
        return activity.progressView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail_activity);
        video = (FullVideoItem) getIntent().getSerializableExtra("LatestHalfVideoBean");
        videoView = findViewById(R.id.videoview);
        thumbnail = findViewById(R.id.video_thumb);
        playButton = findViewById(R.id.play_btn);
        progressView = findViewById(R.id.progress);
        downloadProgress = findViewById(R.id.download_progress);
        ((TextView) findViewById(R.id.video_title)).setText(video.getTitle());
        FullVideoTransformer transformer = new FullVideoTransformer(this);
        List<String> names = new ArrayList<>();
        // Each tag is turned into display text by the transformer and the results are joined with
        // ", ", so two tags give "A, B".
        for (FullTagItem tag : video.getTags()) {
            names.add(transformer.transfer(tag));
        }
        ((TextView) findViewById(R.id.video_tags)).setText(String.join(", ", names));
        HttpClient.loadImage(thumbnail, video.getThumbUrl());
        videoView.setOnErrorListener(new PlayErrorHandler(this));
        videoView.setOnPreparedListener(player -> progressView.setVisibility(View.INVISIBLE));
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        playButton.setOnClickListener(this);
        findViewById(R.id.download_btn).setOnClickListener(this);
        play();
    }

    public String downloadFolder() {
        return ProgressTask.FULL_VIDEO_FOLDER;
    }

    public void play() {
        thumbnail.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            play();
        } else if (downloadTask == null) {
            downloadProgress.setVisibility(View.VISIBLE);
            // The file is named after the URL's last path segment, so .../clips/abc.mp4 is saved
            // as abc.mp4 in the chosen folder.
            File file = new File(ProgressTask.folder(downloadFolder()), Uri.parse(video.getUrl()).getLastPathSegment());
            downloadTask = new ProgressTask(video.getUrl(), file, this);
            downloadTask.start();
        }
    }

    @Override
    public void onProgress(long current, long total) {
        // Progress may be reported off the main thread, so the view work is posted to it. When
        // current equals total, the bar hides and the field is cleared, which allows a new
        // download.
        runOnUiThread(() -> {
            downloadProgress.setProgress(downloadTask.progress);
            if (current == total) {
                downloadProgress.setVisibility(View.GONE);
                downloadTask = null;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            // This only sets the task's cancelled flag; nothing here waits for the task to end.
            downloadTask.cancelled = true;
        }
    }
}
