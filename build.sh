#!/bin/sh
# Compile, pack res at R.java's ids, add androidx.test:monitor's classes, test.
set -e
mvn -B test-compile
m=$HOME/.m2/repository
rm -rf target/res && cp -r src/main/res target/res
awk -F'[ =;]+' '/class [a-z]+ \{/{t=$6} /static int/{print "<public type=\""t"\" name=\""$5"\" id=\""$6"\" />"}' src/main/java/com/sellerex/books25381/R.java | sed '1i<resources>' | sed '$a</resources>' > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F target/app.ap_
cd target/test-classes && unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | jar x && cd ../..
mvn -B surefire:test
