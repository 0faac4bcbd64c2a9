/*
 * Stand-in for the unserved library com.kiba.audiorecord: whether the recorder is running.
 */
package com.kiba.audiorecord;

public enum RecordStatus {
    IDLE, RECORDING
}
