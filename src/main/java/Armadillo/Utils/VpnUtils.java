/*
 * Reports a VPN as connected when any network interface that is up has a name starting with tun,
 * ppp or pptp; it needs no Context.
 */
package Armadillo.Utils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class VpnUtils {

	/**
	 * 有已启用的tun、ppp网络接口就算连着VPN，不需要Context
	 */
	public boolean isVpnConnected() {
		try {
			Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
			// When no interface list is available, the result is not connected.
			if (all == null) return false;
			for (NetworkInterface ni : Collections.list(all)) {
				String name = ni.getName();
				if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
					return true;
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return false;
	}

}
