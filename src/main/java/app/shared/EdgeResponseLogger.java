/*
 * Edge response callback that reads the first response handle as a string and does nothing further
 * with it.
 */
package app.shared;

import com.adobe.marketing.mobile.EdgeCallback;

import java.util.List;
import java.util.Objects;

public final class EdgeResponseLogger implements EdgeCallback
{
	@Override
	public final void onComplete(List list)
	{
		final String handleWebCommand = Objects.toString(list.get(0));
	}
}
