package com.android.fullhd.adssdk.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Kiểu List<Object> dùng cho Gson
public final class ObjectListTypeToken extends TypeToken<List<Object>> {
}
