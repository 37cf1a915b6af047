package com.umeng.socialize.controller;

/**
 * Stand-in for the share SDK's request kinds (the SDK is not served by any registry).
 */
public enum RequestType {
	SOCIAL
}
