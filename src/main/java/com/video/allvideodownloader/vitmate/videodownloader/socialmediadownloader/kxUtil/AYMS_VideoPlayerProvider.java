/*
 * A FileProvider that gives out content URIs for local files and wraps each query result so that
 * clients expecting legacy columns can read it.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.kxUtil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.commonsware.cwac.provider.LegacyCompatCursorWrapper;

import java.io.File;
import java.util.Objects;

public class AYMS_VideoPlayerProvider extends FileProvider
{
    public static Uri getUri(Context context, File file)
    {
      // The authority is the package name plus .provider, so the manifest's provider entry must
      // declare exactly that string.
      return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
      Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
      return new LegacyCompatCursorWrapper((Cursor)Objects.requireNonNull(cursor));
    }
}
