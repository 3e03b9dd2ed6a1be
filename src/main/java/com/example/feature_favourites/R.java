package com.example.feature_favourites;

public final class R {
}
