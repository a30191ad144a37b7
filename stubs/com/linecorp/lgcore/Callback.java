// Stand-in for the game platform SDK's result callback.
package com.linecorp.lgcore;

public interface Callback<T> {
	void call(T v);
}
