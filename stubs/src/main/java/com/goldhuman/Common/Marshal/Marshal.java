// Stand-in for the outside protocol I/O library: only the members this program calls.
package com.goldhuman.Common.Marshal;

/**
 * A value that writes itself to and reads itself from an OctetsStream.
 */
public interface Marshal
{
	OctetsStream marshal(OctetsStream os);

	OctetsStream unmarshal(OctetsStream os) throws MarshalException;
}
