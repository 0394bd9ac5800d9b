package com.drarozo.config;

/**
 * Base of the config objects that are listed in order: each carries the time it was built, as
 * epoch milliseconds, and sorts oldest first.
 */
public abstract class TimeComparable<T extends TimeComparable<T>> implements Comparable<T> {

	private Long createdTime = System.currentTimeMillis();

	public Long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}

	@Override
	public int compareTo(T other) {
		return createdTime.compareTo(other.getCreatedTime());
	}
}
