/*
 * Holds option values keyed by Option and serves as a cache key. get falls back to the option's
 * default when no value is stored. The digest walks entries in the map's order and feeds each
 * option's key bytes and value to that option's updater.
 */
package option;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
	public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

	public <T> T get(Option<T> option) {
		// containsKey is checked first, so a stored null comes back as null instead of being
		// replaced by the default.
		return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		for (int i = 0; i < values.size(); i++) {
			Option<?> option = (Option<?>) values.keyAt(i);
			Object value = values.valueAt(i);
			Option.CacheKeyUpdater updater = option.updater;
			if (option.keyBytes == null) {
				// Key bytes are encoded once with Key.CHARSET and cached on the Option for later
				// digests.
				option.keyBytes = option.key.getBytes(Key.CHARSET);
			}
			updater.update(option.keyBytes, value, messageDigest);
		}
	}

	@Override
	public String toString() {
		return "Options{" +
				"values=" + values +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Options) {
			Options other = (Options) o;
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
