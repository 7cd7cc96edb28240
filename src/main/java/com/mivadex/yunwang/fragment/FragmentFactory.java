/*
 * Builds fragments by reflection through each class's no-argument constructor, even a non-public
 * one, and can keep one instance per class in a SparseArray keyed by the class's hashCode.
 * getFragment and getBaseFragment share that cache and are synchronized, while the plain cache
 * readers are not. A cached instance is returned only when useCache is true; with useCache false a
 * fresh instance is built and the cache is left as it was.
 */
package com.mivadex.yunwang.fragment;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.zj.public_lib.ui.BaseFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class FragmentFactory {

	private SparseArray<Fragment> mFragmentCache = new SparseArray<>();
	
	@SuppressWarnings("unchecked")
	public synchronized  <T extends Fragment> T getFragment(Class<T> clazz, boolean useCache) {
		// The lookup runs even when useCache is false, but then its result is ignored and
		// replaced.
		T f = (T) mFragmentCache.get(clazz.hashCode());
		if (f != null && useCache) {
			// 命中
			return f;
		}
		try {
			Constructor<T> noParameter = clazz.getDeclaredConstructor();
			// Lets a private or package-private constructor be used.
			noParameter.setAccessible(true);
			f = noParameter.newInstance();
			if (useCache) {
				mFragmentCache.put(clazz.hashCode(), f);
			}
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException
				| InvocationTargetException e) {
			throw new RuntimeException(String.format("Can not init fragment : %s", clazz));
		}
		return f;
	}
	
	public synchronized  Fragment getBaseFragment(Class<?> clazz, boolean useCache) {
		Fragment f = mFragmentCache.get(clazz.hashCode());
		if (f != null && useCache) {
			// 命中
			return f;
		}
		try {
			Constructor<?> noParameter = clazz.getDeclaredConstructor();
			noParameter.setAccessible(true);
			// The result is cast to BaseFragment, so a class that is not a BaseFragment raises
			// ClassCastException, which this catch does not handle.
			f = (BaseFragment) noParameter.newInstance();
			if (useCache) {
				mFragmentCache.put(clazz.hashCode(), f);
			}
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException
				| InvocationTargetException e) {
			throw new RuntimeException(String.format("Can not init fragment : %s", clazz));
		}
		return f;
	}
	@SuppressWarnings("unchecked")
	public <T extends Fragment> T getFragmentFromCache(Class<T> clazz) {
		return (T) mFragmentCache.get(clazz.hashCode());
	}

	/**
	 * Only the cache entry is dropped; the fragment instance itself is not touched.
	 */
	public <T extends Fragment> void removeFragmentFromCache(Class<T> clazz) {
		mFragmentCache.remove(clazz.hashCode());
	}
	
	
}
