/*
 * Serializable pair of final, possibly null values compared null-safely; the no-argument
 * constructor leaves both null.
 */
package pairs;

import java.io.Serializable;
import java.util.Objects;

public class Pair<T, S> implements Serializable {

	public final T first;
	public final S second;

	public Pair()
	{
		first = null;
		second = null;
	}

	@Override
	public boolean equals(Object obj)
	{
		T otherFirst;
		S otherSecond;

		if (!(obj instanceof Pair))
		{
			return false;
		}
		
		otherFirst = (T)((Pair)obj).first;
		otherSecond = (S)((Pair)obj).second;

		// Either part may be null, both here and in hashCode.
		return (Objects.equals(first, otherFirst)) && (Objects.equals(second, otherSecond));
	}

	public int hashCode()
	{
		// Addition binds before the shift, and Java uses only the low five bits of the shift
		// count; for example, a first hash of 1 and a second hash of 0 give 1 << 16 = 65536.
		return Objects.hashCode(first) << Objects.hashCode(second) + 16; 
	}
	
	public Pair(T first, S second)
	{
		this.first = first;
		this.second = second;
	}
}
