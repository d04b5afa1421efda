// Rewrites the AARs that were built on the old support library (material-dialogs 0.9.x and its
// progress bar) to androidx, in place in target/android/aars, before android.sh unpacks them.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

def aars = new File(project.build.directory, 'android/aars')
def old = aars.listFiles().findAll { it.name.startsWith('core-0.9') || it.name.startsWith('library-1.4') }
def config = ConfigParser.INSTANCE.loadDefaultConfig()
def companion = Processor.getField('Companion').get(null)
def processor = companion.createProcessor3(config, false, false, true, false, false, null)
old.each { aar ->
    def out = new File(aars, 'jetified-' + aar.name)
    processor.transform2([new FileMapping(aar, out)] as Set, true, false)
    aar.delete()
}
