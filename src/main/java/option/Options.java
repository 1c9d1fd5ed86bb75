package option;

import java.security.MessageDigest;

import option.f_2;

public final class Options implements f_2 {
	public final j3.b_2 values = new j3.b_2<>();

	public <T> T get(Option<T> option) {
		// The containsKey check lets a stored null win over the option's default.
		return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
	}

	@Override
	public void b(MessageDigest messageDigest) {
		for (int i = 0; i < values.c; i++) {
			Option<?> option = (Option<?>) values.h(i);
			Object value = values.l(i);
			Option.CacheKeyUpdater updater = option.updater;
			// The key bytes are computed once per Option and reused by every Options that digests
			// it.
			if (option.keyBytes == null) {
				option.keyBytes = option.key.getBytes(f_2.a);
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
