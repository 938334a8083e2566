/*
 * Runs against the database named in db.properties and changes its stored data. The first test
 * reads the customers id, runs TestIt's main with System.out captured, and expects exactly that id
 * printed and then stored plus one. The second expects an unknown table to raise an unchecked
 * exception naming it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TestItTest
{
    @Test
    public void printsStoredMaxIdAndStoresItPlusOne()
    {
        int stored = DataAccess.getMaxID("customers");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out));
        try
        {
            TestIt.main(new String[0]);
        }
        finally
        {
            // Restoring in finally keeps later output visible even when main throws.
            System.setOut(stdout);
        }
        assertEquals(stored + "", out.toString().trim());
        assertEquals(stored + 1, DataAccess.getMaxID("customers"));
    }

    @Test
    public void unknownTableFailsInsteadOfGivingAnId()
    {
        try
        {
            DataAccess.getMaxID("no_such_table");
            fail();
        }
        catch(RuntimeException e)
        {
            // RuntimeException built from a cause takes the cause's toString as its message, which
            // includes the table name.
            assertEquals(true, e.getMessage().contains("no_such_table"));
        }
    }
}
