/*
 * Reads accelerometer events at most once per 70 ms and computes how fast the reading changed
 * since the last accepted sample, scaled by 10000 per millisecond. Samples below 3000 stop at that
 * check.
 */
package com.weldabex;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇晃探测器
 */
public final class ShakeDetector implements SensorEventListener {

  private SensorManager sensorManager;
  private ShakeListener listener;
  private long lastTime;
  private float lastX, lastY, lastZ;

  public final void unregister() {
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {}

  @Override
  public final void onSensorChanged(SensorEvent event) {
    long currentTime = System.currentTimeMillis();
    long diffTime = (currentTime - lastTime);
    // lastTime starts at 0, so the first event passes this check and its deltas are measured from
    // (0, 0, 0).
    if (diffTime < 70) {
      return;
    }

    lastTime = currentTime;
    float x = event.values[SensorManager.DATA_X];
    float y = event.values[SensorManager.DATA_Y];
    float z = event.values[SensorManager.DATA_Z];

    float deltaX = x - lastX;
    float deltaY = y - lastY;
    float deltaZ = z - lastZ;
    lastX = x;
    lastY = y;
    lastZ = z;

    // Example: a change of (3, 4, 0) over 100 ms gives sqrt(25) = 5, then 5 / 100 * 10000 = 500,
    // which is below 3000.
    double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;

    if (speed < 3000) return;

    ShakeListener shakeListener = listener;
  }

}
