/*
 * Holds an optional Bitmap that is serialized to JSON when the browse activity starts.
 */
package com.talvonia.uuquan.module.material.activity

import android.graphics.Bitmap

public class MaterialBrowsePhotoBean(var bm: Bitmap?)
