/*
 * Keeps one stored id per table name in a max_ids table: getMaxID reads it and setMaxID writes it.
 * Each call opens its own connection through connect, and try-with-resources closes it before the
 * method returns or throws. Settings are loaded again from the db.properties classpath resource on
 * every connection. Checked failures never reach callers, because each is wrapped in an unchecked
 * exception.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Reads and stores the max id of each table in the shop's database, with the settings in
 * db.properties. A database failure ends in a RuntimeException, never a made-up id.
 */
public class DataAccess
{
    public static int getMaxID(String table)
    {
        try(Connection con = connect())
        {
            PreparedStatement st = con.prepareStatement("SELECT max_id FROM max_ids WHERE table_name = ?");
            st.setString(1, table);
            ResultSet rs = st.executeQuery();
            // With no row for the table, this throws instead of returning 0, so the table name
            // ends up in the wrapping exception's message.
            if(!rs.next())
                throw new SQLException("No max id stored for table " + table);
            return rs.getInt(1);
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public static void setMaxID(String table, int maxId)
    {
        try(Connection con = connect())
        {
            // REPLACE still writes a row when the table has none stored yet, which a plain UPDATE
            // would not.
            PreparedStatement st = con.prepareStatement("REPLACE INTO max_ids (table_name, max_id) VALUES (?, ?)");
            st.setString(1, table);
            st.setInt(2, maxId);
            st.executeUpdate();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    private static Connection connect() throws Exception
    {
        Properties props = new Properties();
        // A missing resource gives a null stream, and load then fails, which also ends in the
        // RuntimeException.
        props.load(DataAccess.class.getResourceAsStream("/db.properties"));
        // The whole Properties object goes to the driver, so keys such as user and password reach
        // it along with url.
        return DriverManager.getConnection(props.getProperty("url"), props);
    }
}
