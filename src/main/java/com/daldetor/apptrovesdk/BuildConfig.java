package com.daldetor.apptrovesdk;

public final class BuildConfig {
}
