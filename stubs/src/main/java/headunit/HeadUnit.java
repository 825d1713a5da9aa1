// Stand-in for the head unit: starts Apache Felix with the stand-in devices, the project's activators named on the
// command line and the stand-in HMI as system-bundle activators, then hands standard input to the HMI.
package headunit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.osgi.framework.Constants;

public class HeadUnit {

	public static Felix start(List activators, Map config) throws Exception {
		Map map = new HashMap(config);
		map.put("felix.systembundle.activators", activators);
		map.put("felix.service.urlhandlers", "false"); // Felix 3.2.2's URL handlers know no http on JDK 17
		map.put(Constants.FRAMEWORK_STORAGE,
				new File(System.getProperty("java.io.tmpdir"), "headunit-" + System.nanoTime()).getPath());
		map.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Felix felix = new Felix(map);
		felix.start();
		return felix;
	}

	public static void main(String[] args) throws Exception {
		List activators = new ArrayList();
		activators.add(new Devices());
		for (int i = 0; i < args.length; i++) {
			activators.add(Class.forName(args[i]).newInstance());
		}
		Hmi hmi = new Hmi();
		activators.add(hmi);
		Felix felix = start(activators, new HashMap());
		hmi.readCommands(System.in);
		felix.stop();
		felix.waitForStop(10000);
		System.exit(0);
	}
}
