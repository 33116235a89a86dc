package app.geo;

// Lists of Canadian place names, one list per province or territory.
public abstract class CanadianPlaceNames {
  /**
   * Apostrophes in names across these lists are written as a backtick, not as a quote character.
   * Input typed with a real apostrophe won't equal those entries unless it is converted first.
   * Some names also appear in more than one list, such as "Enterprise" here and in Ontario. A name
   * alone therefore doesn't identify a province; pair it with the list it came from.
   */
  public final static String[] northwestTerritoriesCommunities = {
    "Aklavik",
    "Edzo",
    "Enterprise",
    "Fort Good Hope",
    "Fort Liard",
    "Fort McPherson",
    "Fort Providence",
    "Fort Simpson",
    "Fort Smith",
    "Hay River",
    "Inuvik",
    "Jean Marie River",
    "Kakisa",
    "Kugluktuk",
    "Nahanni Butte",
    "Norman Wells",
    "Rae",
    "Rae Lakes",
    "Trout Lake",
    "Tsiigehtchic",
    "Tuktoyaktuk",
    "Wrigley",
    "Yellowknife"
  };

  /**
   * The list reads alphabetically, but it is not in strict String.compareTo order. The backtick
   * sorts before lowercase letters, so "L`Ardoise" should come before "Lunenburg" under compareTo,
   * yet it is placed after it. Arrays.binarySearch can miss entries here, so search with a linear
   * scan or sort a copy first. Several names also occur in Ontario, for example "Kingston",
   * "Shelburne", "Southampton", "Trenton" and "Windsor".
   */
  public final static String[] novaScotiaCommunities = {
    "Advocate Harbour", "Amherst", "Annapolis Royal", "Antigonish", "Argyle",
    "Arichat", "Aylesford", "Baddeck", "Bass River", "Bear River", "Berwick", "Blandford", "Boisdale",
    "Boularderie", "Bridgetown", "Bridgewater", "Brookfield", "Canning", "Canso", "Caribou", "Carleton",
    "Chelsea", "Chester", "Cheticamp", "Cheverie", "Clarksville", "Clark`s Harbour", "Collingwood Corner",
    "Dartmouth", "Debert", "Digby", "Dingwall", "Dundee", "East Bay", "Ecum Secum", "Elmsdale", "Eskasoni",
    "Freeport", "French Village", "Gabarus", "Glace Bay", "Goldboro", "Goshen", "Grand Etang", "Grand Lake",
    "Grand Narrows", "Great Village", "Greenwood", "Guysborough", "Halifax", "Hantsport", "Heatherton",
    "Hopewell", "Hubbards", "Ingonish", "Inverness", "Kennetcook", "Kentville", "Kenzieville", "Ketch Harbour",
    "Kingston", "LaHave", "Lake Charlotte", "Larrys River", "Lawrencetown", "Liverpool", "Lockeport",
    "Louisbourg", "Louisdale", "Lunenburg", "L`Ardoise", "Mabou", "Maccan", "Mahone Bay", "Maitland",
    "Margaree Forks", "Marion Bridge", "Melrose", "Merigomish", "Meteghan", "Middleton", "Monastery",
    "Mount Uniacke", "Mulgrave", "Musquodoboit Harbour", "New Germany", "New Glasgow", "New Ross",
    "New Waterford", "Noel", "North Sydney", "Oxford", "Parrsboro", "Peggy`s Cove", "Pictou", "Port Bickerton",
    "Port Dufferin", "Port Greville", "Port Hawkesbury", "Port Hood", "Port La Tour", "Port Maitland",
    "Port Morien", "Port Mouton", "Pubnico", "Pugwash", "Queensport", "River Hebert", "River John", "Riverport",
    "Salt Springs", "Saulnierville", "Shelburne", "Sherbrooke", "Shubenacadie", "Southampton", "Springfield",
    "Springhill", "St. Margaret Village", "St. Peter`s", "Stellarton", "Stewiacke", "Sydney", "Tangier",
    "Tatamagouche", "Thorburn", "Trenton", "Truro", "Tusket", "Upper Musquodoboit", "Upper Stewiacke",
    "Wallace", "Walton", "Waverley", "Wedgeport", "Westville", "Weymouth", "Whycocomagh", "Windsor",
    "Wolfville", "Yarmouth"
  };

  /**
   * This list has eleven entries, the shortest in the class. Its entries contain no backticks or
   * punctuation.
   */
  public final static String[] nunavutCommunities = {
    "Arviat",
    "Baker Lake",
    "Cambridge Bay",
    "Cape Dorset",
    "Chesterfield Inlet",
    "Coral Harbour",
    "Gjoa Haven",
    "Iqaluit",
    "Rankin Inlet",
    "Resolute",
    "Whale Cove"
  };

  /**
   * This is by far the longest list, and it is not in strict compareTo order either. For example,
   * "LaSalle" follows "Larder Lake" even though 'S' sorts before 'r'. So the binary-search caution
   * above applies here too. Several entries stop at exactly 30 characters, such as "Chippewas of
   * Kettle/Stony Poin" and "Delaware of the Thames(Moravia". Only that exact text matches them;
   * full-length forms won't. Near-duplicates are kept as separate entries, like "Long Lac" and
   * "Longlac", or "Grassy Narrows" and "Grassy Narrows First Nation". Code that counts or
   * deduplicates should not treat these as one place unless it normalizes them itself. Apostrophes
   * are backticks here as well, for example "Barry`s Bay" and "M`Chigeeng".
   */
  public final static String[] ontarioCommunities = {
    "Aberarder", "Abitibi Canyon", "Acton", "Adolphustown", "Ailsa Craig",
    "Ajax", "Alban", "Alderville First Nation", "Alexandria", "Alfred",
    "Algoma Mills", "Alliston", "Almonte", "Alvinston", "Amherstburg",
    "Ancaster", "Angus", "Apsley", "Arden", "Arkell", "Arkona", "Armstrong",
    "Arnprior", "Arthur", "Athens", "Atikokan", "Attawapiskat", "Atwood",
    "Auburn", "Aurora", "Avonmore", "Aylmer", "Ayr", "Ayton", "Azilda",
    "Baden", "Bailieboro", "Bala", "Balmertown", "Baltimore", "Bancroft",
    "Barrie", "Barry`s Bay", "Barwick", "Batawa", "Batchawana Bay", "Bath",
    "Bayfield", "Baysville", "Beachburg", "Beachville", "Beamsville",
    "Beardmore", "Bearskin Lake", "Bearskin Lake First Nation", "Bear`s Passage",
    "Beaverton", "Beeton", "Belle River", "Belleville", "Belmont", "Bethany",
    "Bethesda", "Big Trout Lake", "Binbrook", "Birch Island", "Biscotasing",
    "Blackstock", "Blenheim", "Blezard Valley", "Blind River", "Bloomfield",
    "Blyth", "Bobcaygeon", "Bolton", "Bonfield", "Borden", "Bothwell", "Bourget",
    "Bowmanville", "Bracebridge", "Bradford", "Bradford West Gwillimbury",
    "Braeside", "Brampton", "Brantford", "Brechin", "Breslau", "Bridgenorth",
    "Brigden", "Bright", "Brighton", "Brights Grove", "Britt", "Brockville",
    "Brooklin", "Brownsville", "Bruce Mines", "Brussels", "Buckhorn", "Burford",
    "Burgessville", "Burk`s Falls", "Burleigh Falls", "Burlington", "Cache Bay",
    "Calabogie", "Caledon", "Caledon East", "Caledonia", "Callander", "Calstock",
    "Cambray", "Cambridge", "Cameron", "Camlachie", "Campbellford", "Campbellville",
    "Cannington", "Capreol", "Caradoc First Nation", "Caramat", "Cardiff", "Cardinal",
    "Cargill", "Carleton Place", "Carnarvon", "Carp", "Cartier", "Casselman",
    "Castlemore", "Castleton", "Cat Lake", "Cavan", "Cayuga", "Centralia", "Chalk River",
    "Chapleau", "Charlton", "Chatham", "Chatsworth", "Chelmsford", "Chesley", "Chesterville",
    "Chiefs Point First Nation", "Chippewas of Kettle/Stony Poin", "Chippewas Of Sarnia First Nati",
    "Christian Island", "Claremont", "Clarence Creek", "Clarence-Rockland", "Clarington",
    "Clarkson", "Clearwater Bay", "Clifford", "Clinton", "Cloud Bay", "Cobalt", "Cobden",
    "Coboconk", "Cobourg", "Cochenour", "Cochrane", "Coe Hill", "Colborne", "Colchester",
    "Cold Springs", "Coldwater", "Collingwood", "Comber", "Concord", "Coniston", "Connaught",
    "Constance Bay", "Constance Lake First Nation", "Cookstown", "Cooksville", "Cornwall",
    "Corunna", "Cottam", "Courtice", "Courtright", "Crediton", "Creemore", "Crysler", "Crystal Beach",
    "Cumberland", "Dashwood", "Deep River", "Deer Lake", "Deerbrook", "Delaware of the Thames(Moravia",
    "Delhi", "Delta", "Denbigh", "Desbarats", "Deseronto", "Deux-Rivieres", "Devlin", "Dokis",
    "Dokis First Nation", "Dorchester", "Dorion", "Dorset", "Douglas", "Douglastown", "Drayton",
    "Dresden", "Drumbo", "Dryden", "Dublin", "Dubreuilville", "Dunchurch", "Dundalk", "Dundas",
    "Dungannon", "Dunnville", "Dunsford", "Durham", "Dutton", "Dwight", "Dyer`s Bay", "Eagle Lake First Nation",
    "Eagle River", "Ear Falls", "Earlton", "East Gwillimbury", "East York", "Eastwood", "Echo Bay",
    "Eganville", "Elgin", "Elizabethtown", "Elk Lake", "Elliot Lake", "Elmira", "Elmvale", "Elora",
    "Embro", "Embrun", "Emeryville", "Emo", "Emsdale", "Englehart", "Enterprise", "Erin", "Espanola",
    "Essex", "Estaire", "Etobicoke", "Eugenia", "Exeter", "Fauquier", "Fenelon Falls", "Fenwick",
    "Fergus", "Feversham", "Field", "Finch", "Fingal", "Fisherville", "Flamborough", "Flanders",
    "Flesherton", "Foley", "Foleyet", "Forest", "Fort Albany", "Fort Erie", "Fort Frances", "Fort Hope",
    "Fort Severn", "Fort Severn First Nation", "Fort William First Nation", "Foxboro", "Foymount", "Frankford",
    "Freelton", "French River First Nation", "Galt", "Gananoque", "Garden Hill", "Garden River First Nation",
    "Garson", "Georgetown", "Georgina", "Geraldton", "Gilmour", "Glen Robertson", "Glen Water", "Glen Williams",
    "Glencoe", "Gloucester", "Goderich", "Gogama", "Golden Lake", "Gooderham", "Gore Bay", "Gormley", "Gorrie",
    "Goulais River", "Gowganda", "Grafton", "Grand Bend", "Grand Valley", "Granton", "Grassy Narrows", "Grassy Narrows First Nation",
    "Gravenhurst", "Greensville", "Grimsby", "Guelph", "Gull Bay", "Gull Bay First Nation", "Hagersville",
    "Haileybury", "Haldimand", "Haliburton", "Halton Hills", "Hamilton", "Hampton", "Hanmer", "Hanover",
    "Harrietsville", "Harriston", "Harrow", "Harrowsmith", "Hastings", "Havelock", "Hawk Junction", "Hawkesbury",
    "Hearst", "Hemlo", "Hensall", "Henvey Inlet First Nation", "Hepworth", "Hespeler", "Hickson", "Highgate",
    "Hillsburgh", "Holland Landing", "Holstein", "Honey Harbour", "Hornepayne", "Hudson", "Humphrey", "Huntsville",
    "Ignace", "Ilderton", "Ingersoll", "Ingleside", "Innerkip", "Innisfil", "Inverary", "Inwood", "Iron Bridge",
    "Iroquois", "Iroquois Falls", "Jaffray Melick", "Jarvis", "Jasper", "Jellicoe", "Jockvale", "Johnstown",
    "Jordan", "Kaministiquia", "Kamiskotia", "Kanata", "Kapuskasing", "Kasabonika First Nation", "Kashechewan First Nation",
    "Kearney", "Keene", "Keewatin", "Kemptville", "Kenora", "Kent Centre", "Kerwood", "Keswick", "Killaloe", "Killarney",
    "Kincardine", "King City", "Kingfisher Lake", "Kingfisher Lake First Nation", "Kingston", "Kingsville", "Kinmount",
    "Kintore", "Kirkfield", "Kirkland Lake", "Kirkton", "Kitchener", "Kleinburg", "Lac la Croix", "Lac Seul First Nation",
    "Lafontaine", "Lagoon City", "Lakefield", "Lambeth", "Lanark", "Lancaster", "Langton", "Lansdowne", "Lansdowne House",
    "Larder Lake", "LaSalle", "Latchford", "Leamington", "Lefroy", "Levack", "Lincoln", "Lindsay", "Linwood",
    "Lion`s Head", "Listowel", "Little Britain", "Little Current", "Lively", "Lombardy", "London", "Long Lac",
    "Long Lake First Nation", "Long Point", "Long Sault", "Longlac", "Lorne", "Lucan", "Lucknow", "Lyn", "Lynden",
    "L`Orignal", "Maberly", "Macdiarmid", "MacTier", "Madoc", "Madsen", "Magnetawan", "Magnetawan First Nation",
    "Maidstone", "Maitland", "Mallorytown", "Malton", "Manitouwadge", "Manitowaning", "Manotick", "Maple", "Marathon",
    "Markdale", "Markham", "Markstay", "Marmora", "Marten Falls First Nation", "Marten River", "Martintown", "Massey",
    "Matachewan", "Matheson", "Mattawa", "Mattice", "Maxville", "Maynooth", "McDonalds Corners", "McGregor", "McKellar",
    "Meaford", "Melbourne", "Merlin", "Merrickville", "Metcalfe", "Midland", "Mildmay", "Milford Bay", "Millbrook",
    "Millhaven", "Milton", "Milverton", "Minaki", "Mindemoya", "Minden", "Mine Centre", "Missanabie", "Mississauga",
    "Mitchell", "Mohawks Of The Bay of Quinte F", "Monkton", "Moonbeam", "Moonstone", "Mooretown", "Moose Creek",
    "Moose Factory", "Moosonee", "Morrisburg", "Morson", "Mount Albert", "Mount Brydges", "Mount Forest", "Mount Hope",
    "Mount Pleasant", "Muskoka", "Muskoka Falls", "Muskrat Dam", "Muskrat Dam First Nation", "M`Chigeeng", "Nairn",
    "Naiscoutaing First Nation", "Nakina", "Nanticoke", "Napanee", "Navan", "Nepean", "Nephton", "Nestor Falls",
    "Neustadt", "New Dundee", "New Hamburg", "New Liskeard", "New Tecumseth", "Newburgh", "Newcastle", "Newmarket",
    "Newtonville", "Niagara Falls", "Niagara-on-the-Lake", "Nickel Centre", "Nipigon", "Nipissing First Nation", "Nobel",
    "Nobleton", "Noelville", "North Augusta", "North Bay", "North Gower", "North Spirit Lake", "North York", "Northbrook",
    "Norval", "Norwich", "Norwood", "Oak Ridges", "Oakville", "Oakwood", "Oba", "Odessa", "Ogoki", "Ohsweken", "Oil Springs",
    "Ojibways of Hiawatha First Nat", "Ojibways of Walpole Island Fir", "Omemee", "Onaping Falls", "Oneida First Nation",
    "Opasatika", "Ophir", "Orangeville", "Orillia", "Orleans", "Oro", "Orono", "Orrville", "Osgoode", "Oshawa", "Ottawa",
    "Otterville", "Owen Sound", "Oxdrift", "Oxford Mills", "Paisley", "Pakenham", "Palgrave", "Palmer Rapids", "Palmerston",
    "Paquette Corner", "Parham", "Paris", "Parkhill", "Parry Sound", "Pass Lake", "Peawanuck", "Pefferlaw", "Pelee Island",
    "Pelham", "Pembroke", "Penetanguishene", "Perrault Falls", "Perth", "Petawawa", "Peterborough", "Petrolia", "Pickering",
    "Pickle Lake", "Picton", "Pikangikum First Nation", "Pineal Lake", "Plantagenet", "Plattsville", "Pleasant Park", "Plevna",
    "Point Grondine First Nation", "Point Pelee", "Pointe au Baril", "Port Burwell", "Port Carling", "Port Colborne", "Port Credit",
    "Port Cunnington", "Port Dover", "Port Elgin", "Port Franks", "Port Hope", "Port Lambton", "Port Loring", "Port McNicoll",
    "Port Perry", "Port Robinson", "Port Rowan", "Port Stanley", "Port Sydney", "Portland", "Powassan", "Prescott", "Preston",
    "Princeton", "Puce", "Queenston", "Queensville", "Rainy Lake First Nation", "Rainy River", "Raith", "Ramore", "Rayside-Balfour",
    "Red Lake", "Red Rock", "Redbridge", "Redditt", "Renfrew", "Restoule", "Richmond", "Richmond Hill", "Ridgetown", "Ridgeway",
    "Ripley", "Rockland", "Rockwood", "Rodney", "Rolphton", "Rondeau", "Roseneath", "Rosseau", "Russell", "Ruthven",
    "Sachigo First Nation Reserve 1", "Saint Clair Beach", "Salem", "Sandwich", "Sandy Cove Acres", "Sandy Lake",
    "Sandy Lake First Nation", "Sapawe", "Sarnia", "Sauble Beach", "Saugeen First Nation", "Sault Ste. Marie",
    "Savant Lake", "Scarborough", "Schomberg", "Schreiber", "Scotland", "Seaforth", "Searchmont", "Sebright", "Sebringville",
    "Seeleys Bay", "Selby", "Selkirk", "Serpent River First Nation", "Severn Bridge", "Shakespeare", "Shannonville",
    "Sharbot Lake", "Shawanaga First Nation", "Shebandowan", "Shedden", "Shelburne", "Silver Water", "Simcoe", "Sioux Lookout",
    "Sioux Narrows", "Six Nations of the Grand River", "Smiths Falls", "Smithville", "Smooth Rock Falls", "Snelgrove", "Sombra",
    "South Mountain", "South River", "Southampton", "Spanish", "Sparta", "Spencerville", "Sprucedale", "St-Eugene", "St. Catharines",
    "St. Charles", "St. Clements", "St. Davids", "St. George", "St. Isidore de Prescott", "St. Jacobs", "St. Marys", "St. Regis",
    "St. Thomas", "Stayner", "Stevensville", "Stewarttown", "Stirling", "Stoke`s Bay", "Stoney Creek", "Stoney Point", "Stouffville",
    "Straffordville", "Stratford", "Strathroy", "Stratton", "Streetsville", "Stroud", "Sturgeon Falls", "Sudbury", "Sultan",
    "Summer Beaver", "Sunderland", "Sundridge", "Sutton", "Swastika", "Sydenham", "Tamworth", "Tara", "Tavistock", "Taylor Corners",
    "Tecumseh", "Teeswater", "Temagami", "Terrace Bay", "Thamesford", "Thamesville", "The Eabametoong (Fort Hope) Fi", "Thedford",
    "Thessalon", "Thessalon First Nation", "Thornbury", "Thorndale", "Thorne", "Thornhill", "Thorold", "Thunder Bay", "Thurlow",
    "Tilbury", "Tillsonburg", "Timmins", "Tiverton", "Tobermory", "Toledo", "Toronto", "Toronto Island", "Tottenham", "Trenton",
    "Trout Creek", "Trowbridge", "Tweed", "Udora", "Uniondale", "Unionville", "Upsala", "Utterson", "Uxbridge", "Valley East",
    "Vanier", "Vankleek Hill", "Vaughan", "Vermilion Bay", "Verner", "Verona", "Victoria", "Vineland", "Virginiatown", "Wabigoon",
    "Wainfleet", "Walden", "Walkerton", "Wallaceburg", "Wapekeka First Nation", "Wardsville", "Warkworth", "Warren", "Wasaga Beach",
    "Waterdown", "Waterford", "Waterloo", "Watford", "Waubaushene", "Wawa", "Webbwood", "Webequie", "Welcome", "Welland", "Wellandport",
    "Wellesley", "Wellington", "West Guilford", "West Lincoln", "West Lorne", "Westmeath", "Westport", "Westree", "Wheatley", "Whitby",
    "Whitchurch-Stouffville", "White River", "Whitefish", "Whitefish Falls", "Whitefish River First Nation", "Whitney", "Wiarton",
    "Wikwemikong", "Wilberforce", "Williamsburg", "Winchester", "Windermere", "Windsor", "Wingham", "Winona", "Woodbridge",
    "Woodstock", "Woodville", "Wooler", "Wunnummin Lake", "Wyoming", "Yarker", "York", "Zurich"
};

  /**
   * "Borden", "Cornwall", "Georgetown", "Stratford" and "Wellington" also appear in the Ontario
   * list, and "St. Peters" resembles Nova Scotia's "St. Peter`s". Keep the province alongside any
   * name taken from here. "O`Leary" uses the backtick form of the apostrophe.
   */
  public final static String[] princeEdwardIslandCommunities = {
    "Alberton",
    "Bedeque",
    "Borden",
    "Cardigan",
    "Charlottetown",
    "Cornwall",
    "Covehead",
    "Crapaud",
    "East Point",
    "Eldon",
    "Georgetown",
    "Hunter River",
    "Kensington",
    "Montague",
    "Morell",
    "Mount Stewart",
    "Murray River",
    "New Haven",
    "New London",
    "O`Leary",
    "Rusticoville",
    "Souris",
    "South Lake",
    "St. Peters",
    "Stratford",
    "Summerside",
    "Tignish",
    "Tyne Valley",
    "Vernon River",
    "Wellington"
  };
}
