package de.evrirel.myaudi.impl.leansoap;

import de.evrirel.osgi.util.Assertion;
import de.evrirel.osgi.util.log.ILogger;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class implements the Session-Management using Cookies.
 *
 */
public class ListCookieHandler {
   /**
    * create a new cookie handler
    *
    * @param log logger object
    */
   public ListCookieHandler(ILogger log) {
      // A logger is required because every stored cookie is logged.
      Assertion.assertNotNull(log);
      this.myLogger = log;
   }

   /**
    * stores cookies provided by a connection to the store
    * 
    * @param logger logger object
    * @param con connection
    * @return <code>true</code>
    * @throws IOException
    */
   public boolean storeCookies(ILogger logger, URLConnection con)
      throws IOException {
      String value = null;
      Map headers = new HashMap();

      // The loop runs until the first null value. An HTTP status line has a null key and is kept
      // under that null key.
      for(int i = 0; (value = con.getHeaderField(i)) != null; i++) {
         // a header sent more than once keeps all its values
         List values = (List) headers.get(con.getHeaderFieldKey(i));
         if (values == null) {
            values = new LinkedList();
            headers.put(con.getHeaderFieldKey(i), values);
         }
         values.add(value);
      }

      // put reads only the exact key "Set-Cookie", so a header sent under a different case is not
      // stored.
      put(con.getURL(), headers);

      return true;
   }

   /**
    * applys stored cookies to a given connection
    * @param logger logger to report situations to
    * @param con the connection for which the cookies have to be set
    * @return <code>true</code>
    * @throws IOException
    */
   public boolean setCookies(ILogger logger, URLConnection con)
            throws IOException {
      // The map starts empty, so at most a single "Cookie" entry comes back.
      Map explicitCookies = get(con.getURL(), new HashMap(1));

      for (Iterator i = explicitCookies.keySet().iterator(); i.hasNext();) {
         String key = (String) i.next();
         for (Iterator vs = ((List) explicitCookies.get(key)).iterator(); vs.hasNext();) {
            String value = (String) vs.next();
            con.setRequestProperty(key, value);
         }
      }
    
      return true;
   }

   /**
    * Stores the cookies given by the <code>Set-Cookie</code>
    * header field, which may hold a single value or a list of values.
    * 
    * @param url the URL the headers were received from
    * @param headers a map of headers.
    */
   public synchronized void put(URL url, Map headers){
      Object entry = headers.get("Set-Cookie");
      // A missing entry or a value of any other type stores nothing.
      if(entry instanceof List){
         List list = (List) entry;
         for(Iterator i = list.iterator();i.hasNext();){
            storeCookie(url,(String) i.next());
         }
      }
      else if(entry instanceof String){
         storeCookie(url,(String) entry);
      }
   }

   /**
    * stores a <b>single</b> cookie.
    * Any existing cookie where {@link ListCookieHandler#put(URL, Map)}-<code>url</code>
    * and <code>str</code>s name matches, is replaced.
    * 
    * @param url the url which should be stored
    * @param str the set-cookie string
    */
   private void storeCookie(URL url, String str){
      Cookie c = new Cookie(url, str);
      myLogger.logDebug("ListCookieHandler.put: Accepted cookie: " + c);
      // Each add first removes the previous cookie with the same URI and name, so at most one can
      // match and the loop can stop.
      for (Iterator i = myCache.iterator(); i.hasNext();) {
         Cookie cookie = (Cookie) i.next();
         if (c.getURI().toString().equals(cookie.getURI().toString())
               && c.getName().equals(cookie.getName())) {
            i.remove();
            break;
         }
      }

      // The replacement goes to the end of the list, which changes its position in the joined
      // header.
      myCache.add(c);
   }

   /**
    * Retrieve the set of cookies for the given URL.
    * 
    * @param url the URL, for which the cookies should be retrieved
    * @param requestHeaders any existing headers of the request (unchanged)
    */
   public synchronized Map get(URL url, Map requestHeaders)
      throws IOException {
      if ((url == null) || (requestHeaders == null)){
         throw new IllegalArgumentException
               ("Parameter must not be <null>");
      }

      StringBuffer buf = new StringBuffer();
      // forces the iterator to work across remove-operations
      for(Iterator i = myCache.iterator();i.hasNext();){
         Cookie cookie = (Cookie)i.next();

         // Expired cookies are dropped only when a lookup passes over them.
         if (cookie.hasExpired()) {
            i.remove();
         } else if (cookie.matches(url)) {
            // Matching cookies are joined into one value, so two cookies give "X, Y".
            if (buf.length() > 0) {
               buf.append(", ");
            }
            buf.append(cookie.toString());
         }
      }

      // ensure that the request properties are not modified
      Map retval = new HashMap(requestHeaders);

      if (buf.length() > 0) {
         retval.put("Cookie", Collections.singletonList(buf.toString()));
      }

      // The caller gets a read-only copy.
      return Collections.unmodifiableMap(retval);
   }

   /**
    * Erase all cookies.
    */
   public synchronized void clearCookies() {
      myCache.clear();
   }

   /**
    * stores the cookies
    */
   private final List myCache = new LinkedList();
   ILogger myLogger;
}
