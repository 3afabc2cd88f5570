package app.ui.base2;

import app.serialization.ReportSource;
import app.util.IdTextFormatter;

import com.solnedex.jalvirix.core.models.Category;
import com.solnedex.jalvirix.core.models.Company;
import com.solnedex.jalvirix.core.models.Coord;
import com.solnedex.jalvirix.core.models.File;
import com.solnedex.jalvirix.core.models.Journey;
import com.solnedex.jalvirix.core.models.Line;
import com.solnedex.jalvirix.core.models.Post;
import com.solnedex.jalvirix.core.models.Road;
import com.solnedex.jalvirix.core.models.Role;
import com.solnedex.jalvirix.core.models.Route;
import com.solnedex.jalvirix.core.models.Stage;
import com.solnedex.jalvirix.core.models.Step;
import com.solnedex.jalvirix.core.models.Tariff;
import com.solnedex.jalvirix.core.models.User;
import com.solnedex.jalvirix.core.models.Vehicle;
import com.solnedex.jalvirix.shared.actions.TransportReport;

import kotlin.collections.e_2;

/**
 * Fixed model objects built once when the class loads, and shared by every reader of these fields.
 */
public abstract class SampleData {
    public static final Stage FIRST_STAGE;
    public static final Line SAMPLE_LINE;
    public static final Route SAMPLE_ROUTE;
    public static final Stage SECOND_STAGE;
    public static final User GUEST_USER;

    static {
        GUEST_USER = new User(0, "User", false, false, null, null, 0, null, null, null, null, null, null, null, null, null, 65533, null);
        final Role role = new Role(0, null, IdTextFormatter.listOf(7), 3, null);
        new User(0, null, false, false, null, null, 0, IdTextFormatter.listOf(role), null, null, null, null, null, null, null, null, 65407, null);
        final Vehicle vehicle = new Vehicle(Line.VEHICLE_MICRO, "Micro");
        final Line line = new Line(0, null, "A", 0, null, "Ov. Grau - Ov. Papal - Ov. Huanchaco - Ov. Grau - Ov. Papal", 0, null, null, "A (MICRO)", true, false, 0, vehicle, null, 23003, null);
        SAMPLE_LINE = line;
        ReportSource defaultSource = ReportSource.DEFAULT;
        TransportReport transportReport = new TransportReport("Llega en 5'", 0, "Reportado por usuarios.", IdTextFormatter.listOf(0), 15, "Lleno: <strong>MEDIO</strong> hace 10'", 0, 66, null);
        final Tariff tariff = new Tariff(0, "TariffA", 10.0, 0, 9, null);
        // The company lists the same line twice and the line points back to the company, so this
        // graph contains a cycle.
        line.setCompany(new Company(0, "Company", "Address", null, null, 0.0, 0, false, e_2.i0(new Line[]{line, line}), IdTextFormatter.listOf(tariff), 249, null));
        Route route = new Route(0, 0, 0, 0, 0, 31, null);
        Road road = new Road(0, null, 0, null, null, 0, 63, null);
        road.setLine(line);
        route.setRoad(road);
        // SAMPLE_ROUTE reaches SAMPLE_LINE through its road.
        SAMPLE_ROUTE = route;
        Step step = new Step(new Coord(0.0, 0.0, 3, null), new Coord(0.0, 0.0, 3, null), "<b>Inst. A</b>", null, null, 24, null);
        // The same Step object fills all three slots, so a change to one entry shows in all three.
        FIRST_STAGE = new Stage(0, 0, 10, "A", null, null, e_2.k0(new Step[]{step, step, step}), null, null, 0, 947, null);
        // This step carries SAMPLE_ROUTE, which links the second stage to the sample line.
        Step step2 = new Step(new Coord(0.0, 0.0, 3, null), new Coord(0.0, 0.0, 3, null), "", null, route, 8, null);
        SECOND_STAGE = new Stage(0, 0, 20, "A", null, null, e_2.k0(new Step[]{step2}), null, null, 0, 947, null);
        // Adds back links: route to step, then that step to SECOND_STAGE. This also changes the
        // shared SAMPLE_ROUTE.
        for (Step step4 : SECOND_STAGE.getSteps()) {
            Route route2 = step4.getRoute();
            if (route2 != null) {
                route2.setStep(step4);
            }
            // Reads the step stored just above, so the two statements must stay in this order; a
            // step without a route gets neither link.
            Route route3 = step4.getRoute();
            Step step3;
            if (route3 != null && (step3 = route3.getStep()) != null) {
                step3.setStage(SECOND_STAGE);
            }
        }
        // The stages alternate, and the same two Stage objects appear several times.
        new Journey(null, 0, 0, 0.0F, "S/. 2.50", null, e_2.i0(new Stage[]{FIRST_STAGE, SECOND_STAGE, FIRST_STAGE, SECOND_STAGE, FIRST_STAGE}), 47, null);
        Post post = new Post(0, 0, null, 0, false, null, "Post title", "Post body", null, GUEST_USER, null, null, null, 7487, null);
        new File(0, null, null, "https://i.blogs.es/ceda9c/dalle/450_1000.jpg", post, 7, null);
        new Category(0, null, 0, null, null, null, 63, null);
    }
}
