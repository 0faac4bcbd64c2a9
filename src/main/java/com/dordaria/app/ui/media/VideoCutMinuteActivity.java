package com.dordaria.app.ui.media;

/**
 * Stand-in for the cutter of videos over five minutes: as VideoCutSecondActivity, the video goes
 * back whole.
 */
public class VideoCutMinuteActivity extends VideoCutSecondActivity {
}
