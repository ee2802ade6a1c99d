/*
 * Contract for turning a host name into its list of addresses, with a shared default instance.
 */
package garmevex.frmdist.bstsnd;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver {

    LifecycleScopes DEFAULT_RESOLVER = new LifecycleScopes();

    List<InetAddress> resolve(String host) throws UnknownHostException;
}
