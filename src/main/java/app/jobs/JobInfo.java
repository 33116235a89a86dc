/*
 * Immutable description of a job, holding an action, component name, extras, network requirement,
 * initial delay, conflict strategy and minimum back-off copied from a JobInfoBuilder. Equality and
 * hashing cover every field, so two jobs built with the same values compare equal.
 */
package app.jobs;

import json.JsonMap;

import java.util.Objects;

/**
 * Info for a job to be performed.
 */
public final class JobInfo
{
	public final String action;

	public final String airshipComponentName;

	public final JsonMap extras;

	public final boolean isNetworkAccessRequired;

	public final long initialDelay;

	public final int conflictStrategy;

	public final long minInitialBackOffMs;

	/**
	 * A null component name becomes an empty string and null extras become JsonMap.EMPTY_MAP, so
	 * neither field is ever null; the action is copied as given.
	 */
	public JobInfo(JobInfoBuilder builder)
	{
		this.action = builder.action;
		this.airshipComponentName = builder.airshipComponentName == null ? "" : builder.airshipComponentName;
		this.extras = builder.extras == null ? JsonMap.EMPTY_MAP : builder.extras;
		this.isNetworkAccessRequired = builder.isNetworkAccessRequired;
		this.initialDelay = builder.initialDelay;
		this.conflictStrategy = builder.conflictStrategy;
		this.minInitialBackOffMs = builder.minInitialBackOffMs;
	}

	public static JobInfoBuilder newBuilder()
	{
		JobInfoBuilder region = new JobInfoBuilder();
		region.conflictStrategy = 0;
		// The minimum back-off defaults to 30000 ms; the other builder fields keep Java defaults,
		// giving no network requirement and zero initial delay.
		region.minInitialBackOffMs = 30000L;
		return region;
	}

	@Override
	public final boolean equals(Object v)
	{
		boolean res = true;

		if (this != v)
		{
			if (v != null)
			{
				// Requires exactly the same runtime class, and since JobInfo is final that means
				// another JobInfo.
				res = getClass() == v.getClass();
				if (res)
				{
					JobInfo jobInfo = (JobInfo) v;

					res = this.isNetworkAccessRequired == jobInfo.isNetworkAccessRequired && this.initialDelay == jobInfo.initialDelay && this.conflictStrategy == jobInfo.conflictStrategy && this.minInitialBackOffMs == jobInfo.minInitialBackOffMs && Objects.equals(this.extras, jobInfo.extras) && Objects.equals(this.action, jobInfo.action) && Objects.equals(this.airshipComponentName, jobInfo.airshipComponentName);
				}
			}
			else
			{
				res = false;
			}
		}
		return res;
	}

	@Override
	public final int hashCode()
	{
		return Objects.hash(new Object[]{this.extras, this.action, this.airshipComponentName, this.isNetworkAccessRequired, this.initialDelay, this.conflictStrategy, this.minInitialBackOffMs});
	}

	@Override
	public final String toString()
	{
		return "JobInfo{action='" + this.action + '\'' + ", airshipComponentName='" + this.airshipComponentName + '\'' + ", isNetworkAccessRequired=" + this.isNetworkAccessRequired + ", initialDelay=" + this.initialDelay + ", conflictStrategy=" + this.conflictStrategy + ", minInitialBackOffMs=" + this.minInitialBackOffMs + ", extras=" + this.extras + '}';
	}
}
