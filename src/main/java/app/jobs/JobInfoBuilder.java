package app.jobs;

import json.JsonMap;

import androidx.core.util.Preconditions;

/**
 * Builds JobInfo objects
 */
public final class JobInfoBuilder
{
	public String action;

	public String airshipComponentName;

	public JsonMap extras;

	public boolean isNetworkAccessRequired;

	public long initialDelay;

	public int conflictStrategy;

	public long minInitialBackOffMs;

	/**
	 * Create the JobInfo object based on builder parameters.
	 * @return JobInfo object.
	 */
	public final JobInfo build()
	{
		// action is the only field checked; the others are defaulted in JobInfo.
		Preconditions.checkNotNull(this.action, "Missing action.");

		return new JobInfo(this);
	}

}
