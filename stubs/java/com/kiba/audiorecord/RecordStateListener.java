/*
 * Stand-in for the unserved library com.kiba.audiorecord: hears the recorder's state and input
 * level while it records.
 */
package com.kiba.audiorecord;

public interface RecordStateListener {
    void onState(MediaRecordHelper.State state);
}
