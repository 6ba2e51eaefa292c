/*
 * Supplies a cached map of version numbers keyed by platform name.
 */
package app.update;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class PlayCoreVersions {
   private static final Set primaryModules = new HashSet(Arrays.asList(new String[]{"app_update", "review"}));
   private static final Set secondaryModules = new HashSet(Arrays.asList(new String[]{"native", "unity"}));
   private static final Map versionCache = new HashMap();
   private static final Logger versionLogger = new Logger("PlayCoreVersion");

   // Always reports the versions of the app_update module, whatever name is passed.
   public static synchronized Map getVersionMap(String moduleName) {
      Map cache = versionCache;
      // Built once under the class lock; every later call returns the same HashMap instance, so a
      // change made through it by one caller is seen by all others.
      if(!cache.containsKey("app_update")) {
         HashMap versions = new HashMap();
         versions.put("java", Integer.valueOf(11004));
         cache.put("app_update", versions);
      }

      Map result = (Map)cache.get("app_update");
      return result;
   }
}
