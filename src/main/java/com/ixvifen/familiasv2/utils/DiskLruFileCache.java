package com.ixvifen.familiasv2.utils;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DiskLruFileCache {

	private static final int APP_VERSION = 1; // Version of the cache schema
	private static final int VALUE_COUNT = 1; // It is only one value per a cache entry
	private static DiskLruFileCache mDiskLruFileCache;

	private DiskLruCache mDiskCache;

	/**
	 * Singleton
	 */
	private DiskLruFileCache(Context context, String diskCacheDirectory,
			int cacheSize) {
		try {
			mDiskCache = DiskLruCache.open(
					new File(context.getCacheDir().getPath() + File.separator + diskCacheDirectory),
					APP_VERSION, VALUE_COUNT, cacheSize);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void createCache(Context context, String diskCacheDirectory,
			int cacheSize) {
		mDiskLruFileCache = new DiskLruFileCache(context, diskCacheDirectory,
				cacheSize);
	}

	/**
	 * Singleton
	 */
	public static DiskLruFileCache getInstance() {
		return mDiskLruFileCache;
	}

	/**
	 * 
	 * @param key
	 *            The key used as the file name
	 * 
	 * @param value
	 *            The response body to store
	 */
	public void put(String key, ResponseBody value) {
		DiskLruCache.Editor editor = null;
		if (mDiskCache == null) {
			return;
		}
		try {
			editor = mDiskCache.edit(key);
			if (editor == null) {
				return;
			}

			if (writeInputToOutput(value.byteStream(),
					editor.newOutputStream(0))) {
				mDiskCache.flush();
				editor.commit();
			} else {
				editor.abort();
			}
		} catch (IOException e) {

			try {
				if (editor != null) {
					editor.abort();
				}
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * 
	 * @param key
	 *            The key to use to find the snapshot
	 * 
	 * @return The corresponding snapshot
	 */
	public DiskLruCache.Snapshot get(String key) {
		DiskLruCache.Snapshot snapshot = null;
		if (mDiskCache == null) {
			return null;
		}
		try {
			snapshot = mDiskCache.get(key);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return snapshot;
	}

	/**
	 * 
	 * @param key
	 *            The key to use to check if the snapshot exists
	 * 
	 * @return true if the key is found, false otherwise
	 */
	public boolean containsKey(String key) {
		boolean contained = false;
		if (key == null) {
			return false;
		}
		try {
			DiskLruCache.Snapshot snapshot = mDiskCache.get(key);
			contained = snapshot != null;
			if (snapshot != null) {
				snapshot.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return contained;
	}

	/**
	 * Close the file cache and the underlying stream
	 */
	public void close() {
		try {
			if (mDiskCache != null && !mDiskCache.isClosed()) {
				mDiskCache.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the input into the output and closes both streams.
	 *
	 * @return true if the copy succeeded, false on an I/O error
	 */
	private boolean writeInputToOutput(InputStream in, OutputStream out) {
		try {
			byte[] buffer = new byte[4096];
			int numberOfBytes;

			while ((numberOfBytes = in.read(buffer)) != -1) {
				out.write(buffer, 0, numberOfBytes);
			}

			out.flush();

			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception ignored) {
			}

			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception ignored) {
			}
		}
	}
}
