/*
 * Looks up the local host name, in upper case, and the host address through
 * InetAddress.getLocalHost. Both are cached in static fields after the first non-empty result, so
 * later calls skip the lookup.
 */
package com.callador.mm.init.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.lang3.StringUtils;

/**
 * 取得主機資訊
 *
 */
public class HostUtil {
  private static String hostname;
  private static String hostip;

  /**
   * 取得主機名稱(大寫)
   * 
   * @return hostname
   * @throws UnknownHostException
   */
  public static String getHostname() throws UnknownHostException {
    if (StringUtils.isEmpty(hostname)) {
      hostname = InetAddress.getLocalHost().getHostName().toUpperCase();
    }
    return hostname;
  }

  /**
   * 取得主機路徑 ip:port/contextPath <br>
   * tips: port 或 contextPath 為空時不串接
   * 
   * @throws UnknownHostException
   */
  public static String getHostPath(String contextPath, String port) throws UnknownHostException {
    // Pieces are joined as given, with no slash added: port "8080" and contextPath "/app" give ip
    // + ":8080/app". Blank means null, empty or whitespace only.
    String hostPath = getHostIp();
    if (StringUtils.isNotBlank(port)) {
      hostPath += ":" + port;
    }
    if (StringUtils.isNotBlank(contextPath)) {
      hostPath += (contextPath);
    }
    return hostPath;
  }

  /**
   * 取得主機IP
   * 
   * @throws UnknownHostException
   */
  public static String getHostIp() throws UnknownHostException {
    if (StringUtils.isEmpty(hostip)) {
      hostip = InetAddress.getLocalHost().getHostAddress();
    }
    return hostip;
  }
}
