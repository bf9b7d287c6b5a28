// Stand-in for the outside ID service's interface: only the members this program calls.
package pwrd.id.webservice.intf;

/**
 * Remote service handing out new unique ids, one sequence per key (for example "eduuser:uid").
 */
public interface IPwrdID
{
	/** Returns the next id of the sequence named by key. */
	long getNewID(String key);
}
