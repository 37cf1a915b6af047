package com.weldabex;

/**
 * 摇晃监听器
 */
public interface ShakeListener {
}
