set -e
# Links the resources at R.java's ids, then runs the tests under Robolectric.
mvn -q test-compile
M=~/.m2/repository
awk '/class/{t=$5}/int/{print "com.sellerex.books23750:" t "/" $4 " = " $6}' src/main/java/com/sellerex/books23750/R.java | tr -d ';' > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I $M/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids target/res.zip
cd target/test-classes
unzip -p $M/androidx/test/monitor/*/*.aar classes.jar | jar x
cd ../..
mvn test
