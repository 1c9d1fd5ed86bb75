/*
 * A named option with a default value, identified only by its key. Equality, hash and toString use
 * just the key, so options sharing a key count as the same entry in Options whatever their
 * defaults. keyBytes caches the encoded key, and updater folds a value into a cache digest.
 */
package option;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
	public final T value;
	public final String key;
	public final CacheKeyUpdater<T> updater;
	/**
	 * Filled by Options.updateDiskCacheKey on first use; volatile so a cached array written by one
	 * thread is seen by others.
	 */
	public volatile byte[] keyBytes;

	public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		this.key = key;
		this.value = defaultValue;
		this.updater = updater;
	}

	public static Option of(Object defaultValue, String key) {
		// The arguments run value then key, the reverse of the constructor, and EMPTY_UPDATER adds
		// nothing to the digest, so these options leave cache keys unchanged.
		return new Option<>(key, defaultValue, EMPTY_UPDATER);
	}

	public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {

		@Override
		public void update(byte[] keyBytes, Object object,
		                   MessageDigest messageDigest) {
		}
	};

	@Override
	public boolean equals(Object o) {
		if (o instanceof Option) {
			Option<?> other = (Option) o;
			return key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{" +
				"key='" + key + '\'' +
				'}';
	}

	public interface CacheKeyUpdater<T> {
		void update(byte[] keyBytes, T value, MessageDigest messageDigest);
	}
}
