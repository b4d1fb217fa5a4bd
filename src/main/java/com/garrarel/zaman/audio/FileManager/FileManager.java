package com.garrarel.zaman.audio.FileManager;

/**
 * The same public Downloads folder as the workout app's FileManager, whose static methods this
 * class inherits.
 */
public class FileManager extends com.garrarel.workout.audio.FileManager.FileManager {
}
